// Stand-in for the Daum AdAM SDK's AdError, which no registry serves: the error a failed ad reports.
package net.daum.adam.publisher.impl;

public class AdError {
}
