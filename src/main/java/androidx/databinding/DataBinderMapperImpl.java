package androidx.databinding;

/**
 * What the data binding compiler generates: the mapper that DataBindingUtil creates, merging the
 * app's own mapper (which adds its dependencies itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talrivo.insave.DataBinderMapperImpl());
  }
}
