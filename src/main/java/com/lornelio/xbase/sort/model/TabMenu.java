package com.lornelio.xbase.sort.model;

/**
 * An item of a sort menu.
 */
public class TabMenu {
}
