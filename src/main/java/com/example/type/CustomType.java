package com.example.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * <p>
 * The <code>CustomType</code> enum lists the custom GraphQL scalar types and the Java classes they map to.
 */
public enum CustomType implements ScalarType {

    /**
     * Date and DateTime map to java.lang.Object, so no specific date class is enforced on values
     * of these scalars.
     */
    DATE {
        @Override
        public String typeName() {
            return "Date";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },

    DATETIME {
        @Override
        public String typeName() {
            return "DateTime";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },

    /**
     * ID values are typed as String.
     */
    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    }

}
