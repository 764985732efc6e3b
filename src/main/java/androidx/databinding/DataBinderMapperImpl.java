package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates: it merges the app module's mapper, which
 * brings in the mappers of the libraries it builds on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.hk.garbelix.DataBinderMapperImpl());
  }
}
