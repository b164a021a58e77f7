package unnamed;

/** A page that is shown or searched again: reload with these keywords (none = as before). */
public interface SearchListener {
    void search(String... keywords);
}
