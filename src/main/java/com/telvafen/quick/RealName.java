/*
 * Holds one real-name reply. isGrowUp requires realName plus an age of 18 or more or a negative
 * age, so 17 fails and -1 passes.
 */
package com.telvafen.quick;

class RealName {
    String uid;
    int age;
    boolean realName;
    boolean resumeGame;
    String other;

    public boolean isGrowUp(){
        return realName && (age>=18||age<0); //负数代表年龄未知，默认成年
    }

    public String toStr(){
        return "uid="+uid+"|age="+age+"|realName="+realName+"|resumeGame="+resumeGame+"|other="+other+"|isGrowUp="+isGrowUp();
    }
}
