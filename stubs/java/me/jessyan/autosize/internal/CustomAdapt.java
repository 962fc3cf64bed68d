// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's calls.
package me.jessyan.autosize.internal;

/**
 * Implemented by screens and views that choose their own design size: whether the size is
 * measured along the width, and the design size in dp (0 means the global default).
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
