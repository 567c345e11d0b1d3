package app.ui.common2;

/**
 * Component contract for PelneLinRevenueFragment. CommonBaseFragment calls inject3 once per
 * fragment.
 */
public interface ComponentInjector {
    void inject3(PelneLinRevenueFragment fragment);
}
