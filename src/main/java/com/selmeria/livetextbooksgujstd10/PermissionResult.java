package com.selmeria.livetextbooksgujstd10;

/**
 * Receives the outcome of a permission request, with one method per outcome.
 */
public interface PermissionResult {
    void permissionGranted();
    void permissionDenied();
    void permissionForeverDenied();
}
