/*
 * Single-method mapping from one untyped value to another.
 */
package unnamed;

public interface ResultMapper {
    Object apply(Object obj);
}
