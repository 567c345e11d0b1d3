/*
 * Holds one target whose type depends on how the instance is used. As an RxJava Consumer, the
 * target is a Kotlin function, and each value goes to HitLoginApi.a for kind 0 or to
 * MasterListService.b for any other kind. As a gRPC transport-servers builder, the target is an
 * OkHttp server builder that builds the servers for the given list.
 */
package app.amani.callbacks;

import kotlin.jvm.functions.Function1;

import ai.amani.base.util.MasterListService;
import ai.amani.sdk.service.login.HitLoginApi;

import io.reactivex.functions.Consumer;

import io.grpc.internal.InternalServer;
import io.grpc.internal.ServerImplBuilder;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.util.List;

public final class LoginResultConsumer implements Consumer, ServerImplBuilder.ClientTransportServersBuilder {

  public final int kind;

  public final Object target;

  public LoginResultConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object obj) {
    switch (kind) {
      case 0:
        HitLoginApi.a((Function1) this.target, obj);
        return;
      default:
        MasterListService.b((Function1) this.target, obj);
        return;
    }
  }

  @Override
  public InternalServer buildClientTransportServers(List list) {
    return ((OkHttpServerBuilder) this.target).buildTransportServers(list);
  }
}
