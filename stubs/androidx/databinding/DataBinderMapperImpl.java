// Stand-in for the root mapper that the data binding compiler writes for an app: it adds the app's
// own mapper, com.pelrolia.ev.DataBinderMapperImpl (by name, so this source root compiles while
// the app's mapper waits for its layouts).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.pelrolia.ev.DataBinderMapperImpl");
    }
}
