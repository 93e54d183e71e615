package com.jph.takephoto.app;

/** Stand-in: TakePhoto under its obfuscated name; a_2 is its TakeResultListener (a success, b fail, p_ cancel). */
public interface a extends TakePhoto {

    interface a_2 extends TakePhoto.TakeResultListener {
    }
}
