/*
 * Declares a pair of hooks, onStart and onFinish, that bracket a loading operation.
 */
package co.brivedex.niazjoo.mvp;

public interface LoadingCallback {

    void onStart();

    void onFinish();
}
