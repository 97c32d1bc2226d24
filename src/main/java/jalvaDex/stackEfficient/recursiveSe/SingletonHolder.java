/*
 * Holds the shared OverlayManager, created when this class first initializes; the field is not
 * final.
 */
package jalvaDex.stackEfficient.recursiveSe;

/**
 * OverlayManager 单例持有者
 */
class SingletonHolder {
    private SingletonHolder() {}
    
    static OverlayManager instance = new OverlayManager();
}
