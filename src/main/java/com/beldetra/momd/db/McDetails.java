package com.beldetra.momd.db;

/**
 * The video of an episode: a title and its URL, as any video.
 */
public class McDetails extends mVideo {
}
