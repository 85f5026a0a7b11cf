/*
 * Parses one comma-separated line into ad display limits plus a network name and an ad id. Spaces
 * are stripped from every field used and network is lowercased. A line with fewer than eight
 * fields, or with any of the first six not a valid long, leaves every number 0 and both strings
 * empty.
 */
package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

public class craigslist {
    long showsPerDay, publicly, clicksPerDay, capStart, capEvery, capEnd;
    String network, adId;
     public craigslist(String s){
         String fields[] = s.split(",");


         // split drops trailing empty fields, so "1,2,3,4,5,6,x," gives seven fields and takes the
         // zero branch; any fields after the eighth are ignored.
         if ( fields.length > 7) {
             // Fields 0 to 5 are checked as numbers before any of them is parsed.
             if (isNumeric(fields[0].replace(" ","")) && (isNumeric(fields[1].replace(" ", ""))) && (isNumeric(fields[2].replace(" ", ""))) &&
                     (isNumeric(fields[3].replace(" ", "")) && (isNumeric(fields[4].replace(" ", ""))) && (isNumeric(fields[5].replace(" ", ""))))) {

                 showsPerDay = Long.parseLong(fields[0].replace(" ", ""));
                 publicly = Long.parseLong(fields[1].replace(" ", ""));
                 clicksPerDay = Long.parseLong(fields[2].replace(" ", ""));
                 capStart = Long.parseLong(fields[3].replace(" ", ""));
                 capEvery = Long.parseLong(fields[4].replace(" ", ""));
                 // Only a parsed line is clamped here: capEvery 0 or -3 becomes 1, while both
                 // fallback branches leave it at 0.
                 if (capEvery < 1){
                     capEvery = 1;
                 }
                 capEnd = Long.parseLong(fields[5].replace(" ", ""));
                 network = fields[6].replace(" ", "").toLowerCase();
                 adId = fields[7].replace(" ", "");
             } else {
                 showsPerDay = 0;
                 publicly = 0;
                 clicksPerDay = 0;
                 capStart = 0;
                 capEvery = 0;
                 capEnd = 0;
                 network = "";
                 adId = "";
             }

         } else {
             showsPerDay = 0;
             publicly = 0;
             clicksPerDay = 0;
             capStart = 0;
             capEvery = 0;
             capEnd = 0;
             network = "";
             adId = "";
         }
     }
    /**
     * Accepts whatever Long.parseLong accepts, including a leading minus; a value past the long
     * range, such as 9223372036854775808, returns false.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }


}
