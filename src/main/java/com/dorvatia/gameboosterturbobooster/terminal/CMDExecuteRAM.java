package com.dorvatia.gameboosterturbobooster.terminal;

/**
 * Runs the memory command the same way CMDExecuteCPU runs the CPU one.
 */
public class CMDExecuteRAM extends CMDExecuteCPU {
}
