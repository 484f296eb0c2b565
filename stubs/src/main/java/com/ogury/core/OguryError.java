// Stand-in for the Ogury SDK's OguryError: the stand-in's loads never fail.
package com.ogury.core;

public class OguryError extends Exception {
}
