// Stand-in for Meta Audience Network: any ad that reports to a listener.
package com.facebook.ads;

public interface Ad {
}
