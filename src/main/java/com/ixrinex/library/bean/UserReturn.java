/*
 * Plain holder for a user profile returned by the device: sex, age, step size, height and weight,
 * all kept as raw ints with a setter and getter each.
 */
package com.ixrinex.library.bean;

/**
 * Description: 返回用户信息实体
 */
public class UserReturn {

    private int sex;    // 性别
    private int age;    // 年龄
    private int stepSize;   // 步长
    private int height;     // 身高
    private int weight;     // 体重

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }

    public int getStepSize() {
        return stepSize;
    }

    public int getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints every field as its raw int, so no unit or code mapping is applied to sex or the
        // body measurements.
        return "UserReturn{" +
                "sex=" + sex +
                ", age=" + age +
                ", stepSize=" + stepSize +
                ", height=" + height +
                ", weight=" + weight +
                '}';
    }
}
