package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates ("new DataBinderMapperImpl()"). The data binding
 * compiler normally generates it in the app; no jar ships it. It hands lookups to the app's mapper,
 * which brings in the base-adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in this package can create it.
     */
    DataBinderMapperImpl() {
        // The app's own mapper, which resolves every generated binding class of the app.
        addMapper(new com.evnora.videomaker.snackyvideostatus.DataBinderMapperImpl());
    }
}
