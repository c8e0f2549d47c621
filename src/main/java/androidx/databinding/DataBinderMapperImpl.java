package androidx.databinding;

/** The root mapper the data binding compiler generates: hands DataBindingUtil the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every layout binding of the app is looked up through this mapper.
        addMapper(new com.evritix.zrun.DataBinderMapperImpl());
    }
}
