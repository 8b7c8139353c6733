package com.tvlife.imageloader.core.assist;

/**
 * Stand-in for the image loader library's failure reason, handed to a listener on a failed load.
 */
public class FailReason {
}
