/*
 * A checked exception that carries only a message, with no wrapped cause.
 */
package com.appsflyer.newgame.pomelo.exception;

/** A message of the Pomelo game socket that cannot be read or written. */
public class PomeloException extends Exception {
    public PomeloException(String message) {
        super(message);
    }
}
