/*
 * Empty unchecked exception, so methods throwing it need no throws clause.
 */
package com.elnodor.overpick.exceptions;

@SuppressWarnings("serial")
public class StateException extends RuntimeException {
}
