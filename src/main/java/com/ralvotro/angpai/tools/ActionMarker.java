/*
 * An empty marker interface that declares no methods or constants of its own.
 */
package com.ralvotro.angpai.tools;

public interface ActionMarker {
}
