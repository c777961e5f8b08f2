/*
 * Declares a public final class with no members of its own.
 */
package com.valvanor.optimicaly.devicecooler;

public final class UtilityHolder {
}
