/*
 * Single-method interface; callers end an implementation's use through release.
 */
package app.placement;

public interface PlacementController {
    void release();
}
