package com.dorvatia.gameboosterturbobooster.infoutils;

/**
 * Pair of long counters. Both start at zero until a caller fills them in.
 */
class OneCpuInfo {
    long idle = 0;
    long total = 0;
}
