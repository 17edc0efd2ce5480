package androidx.databinding;

/**
 * The app's mapper: the app's own generated mapper (com.braroto.DataBinderMapperImpl), which brings
 * in the mappers of every package it depends on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.braroto.DataBinderMapperImpl());
  }
}
