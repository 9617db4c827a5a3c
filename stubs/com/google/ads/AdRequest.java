// Stand-in for the AdMob SDK's AdRequest, which no registry serves: it asks for nothing.
package com.google.ads;

public class AdRequest {
}
