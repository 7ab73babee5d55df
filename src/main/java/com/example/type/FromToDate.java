/*
 * Immutable GraphQL input with a required "from" date and an optional "to" date, both written as
 * the Date custom scalar. The Builder collects the values, "to" starts absent, and build() rejects
 * a null "from". marshaller() always writes "from" but writes "to" only when its Input is defined.
 * equals and hashCode cover both fields, and the hash is cached after it is first computed.
 */
package com.example.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * GraphQL input holding a from-to date pair; "to" is optional
 */
public final class FromToDate implements InputType {
  private final Object from;

  /**
   * Keeps the Input wrapper so that an explicit null can be told apart from an absent value.
   */
  private final Input<Object> to;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  FromToDate(Object from, Input<Object> to) {
    this.from = from;
    this.to = to;
  }

  public Object from() {
    return this.from;
  }

  /**
   * Returns null both when "to" is absent and when it was set to null.
   */
  public Object to() {
    return this.to.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("from", CustomType.DATE, from);
        // Example: builder().to(null) makes a defined Input, so "to": null is written; if to is
        // never called, the field is omitted.
        if (to.defined) {
          writer.writeCustom("to", CustomType.DATE, to.value != null ? to.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Both fields are final, so the hash is computed once and then reused; a concurrent
    // recomputation stores the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= from.hashCode();
      h *= 1000003;
      h ^= to.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FromToDate) {
      FromToDate that = (FromToDate) o;
      return this.from.equals(that.from)
       && this.to.equals(that.to);
    }
    return false;
  }

  public static final class Builder {
    private Object from;

    private Input<Object> to = Input.absent();

    Builder() {
    }

    public Builder from(Object from) {
      this.from = from;
      return this;
    }

    public Builder to(Object to) {
      // fromNullable marks the input as defined even when the argument is null.
      this.to = Input.fromNullable(to);
      return this;
    }

    public Builder toInput(Input<Object> to) {
      // Rejects a null wrapper; pass Input.absent() to leave "to" out.
      this.to = Utils.checkNotNull(to, "to == null");
      return this;
    }

    public FromToDate build() {
      // A missing "from" fails here rather than later, during marshalling.
      Utils.checkNotNull(from, "from == null");
      return new FromToDate(from, to);
    }
  }
}
