/*
 * Has no members, and its private constructor blocks instantiation outside the class.
 */
package jalvaDex.stackEfficient.resources;

public final class ResourceIds {

    private ResourceIds() { }
}
