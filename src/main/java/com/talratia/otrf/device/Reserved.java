/*
 * Declares an empty final class with no fields or methods.
 */
package com.talratia.otrf.device;

public final class Reserved {
}
