/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), which no registry here
   serves: the base type of the bitrate settings passed to LocalMediaConfig.Buidler. */
package com.mabeijianxi.smallvideorecord2.model;

/**
 * Empty here; the library's base class holds the velocity and bitrate settings.
 */
public abstract class BaseMediaBitrateConfig {
}
