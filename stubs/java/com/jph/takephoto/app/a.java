package com.jph.takephoto.app;

/** Stand-in: TakePhoto under its obfuscated name; a_2 is its TakeResultListener (success, fail, cancel). */
public interface a extends TakePhoto {

    interface a_2 {
        void a(String path);

        void b(String msg);

        void p_();
    }
}
