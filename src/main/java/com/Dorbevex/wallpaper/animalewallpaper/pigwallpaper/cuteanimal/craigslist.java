package com.Dorbevex.wallpaper.animalewallpaper.pigwallpaper.cuteanimal;

public class craigslist {
    long tidal, publicly, creditors, sparks, infectious, these;
    String flush, inaugural;
     /**
      * Expects at least eight comma-separated fields. Fewer fields, or a failed check, leave every
      * number at 0 and both strings empty.
      */
     public craigslist(String s){
         String cartoon[] = s.split(",");


         if ( cartoon.length > 7) {
             // Fields 0 to 5 are checked as numbers before any of them is parsed.
             if (isNumeric(cartoon[0].replace(" ","")) && (isNumeric(cartoon[1].replace(" ", ""))) && (isNumeric(cartoon[2].replace(" ", ""))) &&
                     (isNumeric(cartoon[3].replace(" ", "")) && (isNumeric(cartoon[4].replace(" ", ""))) && (isNumeric(cartoon[5].replace(" ", ""))))) {

                 tidal = Long.parseLong(cartoon[0].replace(" ", ""));
                 publicly = Long.parseLong(cartoon[1].replace(" ", ""));
                 creditors = Long.parseLong(cartoon[2].replace(" ", ""));
                 sparks = Long.parseLong(cartoon[3].replace(" ", ""));
                 infectious = Long.parseLong(cartoon[4].replace(" ", ""));
                 // Clamped only on this path: "0" or "-5" becomes 1, while the fallback paths
                 // leave 0.
                 if (infectious < 1){
                     infectious = 1;
                 }
                 these = Long.parseLong(cartoon[5].replace(" ", ""));
                 // Spaces are removed everywhere in a field, not just at its ends: " A b " becomes
                 // "ab" here after lowercasing.
                 flush = cartoon[6].replace(" ", "").toLowerCase();
                 inaugural = cartoon[7].replace(" ", "");
             } else {
                 tidal = 0;
                 publicly = 0;
                 creditors = 0;
                 sparks = 0;
                 infectious = 0;
                 these = 0;
                 flush = "";
                 inaugural = "";
             }

         } else {
             tidal = 0;
             publicly = 0;
             creditors = 0;
             sparks = 0;
             infectious = 0;
             these = 0;
             flush = "";
             inaugural = "";
         }
     }
    /**
     * True for an optional sign followed by digits within the long range. An empty string or an
     * overflowing value returns false.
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
