/*
 * Empty checked exception that callers must catch or declare in throws.
 */
package com.elnodor.overpick.exceptions;

@SuppressWarnings("serial")
public class DataLoadException extends Exception {
}
