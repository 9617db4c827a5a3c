// Stand-in for the OpenFeint SDK's delegate, which no registry serves: the game overrides nothing.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
