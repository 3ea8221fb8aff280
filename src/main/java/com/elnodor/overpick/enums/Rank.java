/*
 * Eight constants whose ordinals rise from BRONZE at 0 to TOP500 at 7.
 */
package com.elnodor.overpick.enums;

public enum Rank {
    BRONZE, SILVER, GOLD, PLATINUM, DIAMOND, MASTER, GRANDMASTER, TOP500
}
