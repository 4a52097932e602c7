package androidx.databinding;

/**
 * What the data binding compiler generates for the app module: DataBindingUtil does
 * `new androidx.databinding.DataBinderMapperImpl()`, which hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvevan.rentcarapplication.DataBinderMapperImpl());
  }
}
