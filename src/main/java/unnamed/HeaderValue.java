package unnamed;

/** A dictionary member; an inner list is a plain HeaderValue. */
public class HeaderValue {
}
