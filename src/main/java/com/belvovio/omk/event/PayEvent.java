/*
 * Declares an empty class with no fields or methods.
 */
package com.belvovio.omk.event;

public class PayEvent {
}
