/*
 * Checked exception with only the implicit no-argument constructor, carrying no message.
 */
package com.elnodor.overpick.exceptions;

@SuppressWarnings("serial")
public class DataFormatException extends Exception {
}
