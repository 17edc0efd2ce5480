package androidx.databinding;

/**
 * The app's mapper: merges the generated mappers of the packages in the build. Each package mapper
 * brings in the mappers of its dependencies (collectDependencies). Once the app's own mapper
 * (com.braroto.DataBinderMapperImpl) is in the build, it alone is added: it depends on all others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    addMapper(new com.braroto.abancainversiones.DataBinderMapperImpl());
    addMapper(new com.braroto.provision.DataBinderMapperImpl());
    addMapper(new com.braroto.app2app.DataBinderMapperImpl());
    addMapper(new com.elroro.DataBinderMapperImpl());
    addMapper(new com.alnezo.DataBinderMapperImpl());
    addMapper(new com.braroto.braroto_sign.DataBinderMapperImpl());
    addMapper(new com.braroto.empresascuentas.DataBinderMapperImpl());
    addMapper(new com.gallevia.DataBinderMapperImpl());
    addMapper(new com.braroto.empresas.cards.DataBinderMapperImpl());
    addMapper(new com.braroto.empresas.financiacion.DataBinderMapperImpl());
  }
}
