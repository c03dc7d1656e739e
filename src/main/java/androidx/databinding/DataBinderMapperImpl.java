package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.caldarel.hdvideoplayer.DataBinderMapperImpl());
    addMapper(new cn.jzvd.demo.DataBinderMapperImpl());
  }
}
