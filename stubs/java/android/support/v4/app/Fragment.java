// Stands in for the old support library's Fragment by name only: arouter-compiler 1.5.2's
// RouteProcessor looks the type up while it generates the route tables. Nothing uses it.
package android.support.v4.app;

public class Fragment {
}
