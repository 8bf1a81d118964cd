// Stand-in for DSBridge (not served): the answer channel of an async bridge call.
package wendu.dsbridge;

/**
 * Only complete(T) here; DSBridge's own interface also declares complete() and setProgressData.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
