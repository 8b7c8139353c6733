package com.zalriria.common.login.listener;

/**
 * Hears the outcome of the address picker, which in SDK mode is the game's own picker.
 */
public interface OnPickAddressListener extends com.garvotra.tvngame.choose.OnPickAddressListener {
}
