/*
 * Prints "Inside Code Block." from the instance initializer, then "Inside Constructor.", then
 * "booo", because initializers run before the constructor body.
 */
package com.galrafen.charttool.test;

public class Test3D {

    {
        //Code block
        System.out.println("Inside Code Block.");
    }

    public Test3D() {
        System.out.println("Inside Constructor.");

    }
    void cry(){
        System.out.println("booo");
    }
    public static void main(String[] arg) {
        Test3D test = new Test3D();        
        test.cry();        
    }
}
