package com.huawei.player.dmpbase;

/**
 * The monitor object that guards a player's state flags.
 */
public class SyncLock {
}
