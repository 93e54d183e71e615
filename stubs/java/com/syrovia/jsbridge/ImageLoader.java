package com.syrovia.jsbridge;

/**
 * Stand-in for the image loader of the DothanTech LPAPI JS bridge (shipped renamed as com.syrovia;
 * not served). BitmapDownloader only takes it as the loader that started the download.
 */
public class ImageLoader {
}
