/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), which no registry here
   serves: the automatic variable-bitrate setting. The stand-in compressor copies the video, so
   the setting is not applied. */
package com.mabeijianxi.smallvideorecord2.model;

/**
 * The library's class can also take a CRF value in its constructor; this one takes none.
 */
public class AutoVBRMode extends BaseMediaBitrateConfig {
}
